package mx.com.lormetro.eventtoapp.data.network
