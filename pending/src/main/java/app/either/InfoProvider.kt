package app.either

import app.serialization2.Models

interface InfoProvider {
    suspend fun fetchInfo(): Models?
}
