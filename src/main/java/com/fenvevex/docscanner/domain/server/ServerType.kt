/*
 * Lists the server targets the app can address; MAIN_API is the only one.
 */
package com.fenvevex.docscanner.domain.server

enum class ServerType {
    MAIN_API
}
