/*
 * Permissions the manager handles: writing to and reading from storage.
 */
package com.fenvevex.docscanner.domain.core.permission

enum class PermissionType {
    StorageWrite,
    StorageRead
}
