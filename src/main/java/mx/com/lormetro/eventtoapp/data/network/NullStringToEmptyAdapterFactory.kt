/*
 * Gson factory that makes every String read a JSON null as an empty string, while other types fall
 * through to Gson's usual adapters.
 */
package mx.com.lormetro.eventtoapp.data.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NullStringToEmptyAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?,
                            type: TypeToken<T>?): TypeAdapter<T>? {
        @Suppress("UNCHECKED_CAST")
        return if (type?.rawType == String::class.java) StringAdapter() as TypeAdapter<T> else null
    }

    class StringAdapter : TypeAdapter<String>() {
        override fun write(writer: JsonWriter?, value: String?) {
            if (value == null) {
                writer?.nullValue()
                return
            }

            writer?.value(value)
        }

        override fun read(reader: JsonReader?): String {
            // The null token must be consumed before returning, or the reader stays on it. Writing
            // still emits null, so reads and writes are not symmetric.
            if (reader?.peek() === JsonToken.NULL) {
                reader.nextNull()
                return ""
            }

            return reader?.nextString() ?: ""
        }
    }
}
