/*
 * Reads JSON into a Double without failing on odd input: null, unparsable strings, booleans,
 * objects and arrays all become 0.0 once consumed.
 */
package mx.com.lormetro.eventtoapp.data.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter, value: Double?) {
        out.value(value as Number?)
    }

    override fun read(reader: JsonReader): Double {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0.0
            }
            JsonToken.NUMBER -> reader.nextDouble()
            // A numeric string such as "3.5" gives 3.5; "abc" or "" gives 0.0.
            JsonToken.STRING -> reader.nextString().toDoubleOrNull() ?: 0.0
            else -> {
                reader.skipValue()
                0.0
            }
        }
    }
}
