/*
 * Puts the wallet address it was built with on the system clipboard as plain text whenever the
 * dialog calls onClick, then shows a short copied toast.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.elvador.appinventer.R

/** The donate dialog's button that copies the wallet address to the clipboard. */
class CopyAddressListener(private val context: Context, private val walletAddress: String) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The "wallet" label only describes the clip; pasting gives the address itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("wallet", walletAddress))
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
    }
}
