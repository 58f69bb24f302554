/*
 * Returns an edit text's content as a String, or null when its text is null.
 */
package app.purchase

import android.widget.EditText

object EditTextUtils {
    fun textOf(editText: EditText): String? = editText.text?.toString()
}
