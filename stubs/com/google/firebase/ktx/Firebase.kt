// Stands in for com.google.firebase:firebase-common-ktx (not served here): the receiver of the Kotlin
// extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
