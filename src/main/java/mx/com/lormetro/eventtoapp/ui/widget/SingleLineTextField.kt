/*
 * Wraps an inflated text-input layout as one view: init inflates it and caches the edit text, then
 * hint and value pass through to those inner views, and isValid checks the text only when
 * isRequired is set.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class SingleLineTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
  : FrameLayout(context, attrs) {

  private val inputSingleLine: TextInputEditText

  var hint: String? = null
    set(value) {
      field = value
      findViewById<TextInputLayout>(R.id.input_single_line_layout).hint = value
    }

  var isRequired = false

  var fieldName: String = ""

  /**
   * The getter always reads the edit text, so the backing field written below is never returned.
   */
  var value: String = ""
    get() = inputSingleLine.text.toString()
    set(value) {
      field = value
      inputSingleLine.setText(value)
    }

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.single_line_textfield_layout, this, true)
    inputSingleLine = findViewById(R.id.input_single_line)
  }

  /**
   * Fields that are not required always pass; required ones pass only when the current text is not
   * blank or empty.
   */
  fun isValid(): Boolean = if (isRequired)
    inputSingleLine.text.toString().isNotBlankOrEmpty()
  else true

  /**
   * Lets input wrap, showing at least three lines, with sentence capitalisation.
   */
  fun enableMultiLine() {
    inputSingleLine.apply {
      isSingleLine = false
      minLines = 3
      inputType = (InputType.TYPE_CLASS_TEXT
          or InputType.TYPE_TEXT_FLAG_MULTI_LINE
          or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }
  }

}
