/*
 * Declares an empty public class with no fields or methods.
 */
package mx.com.lormetro.eventtoapp;

public class DataBindingTriggerClass {

}
