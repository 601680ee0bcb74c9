/*
 * Shared, stateless click listener that only dismisses whichever dialog fired it.
 */
package unnamed

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
