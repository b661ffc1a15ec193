/*
 * Drives one error and loading panel held in an ErrorLayoutBinding. showLayout maps a MainLayout
 * state to one of three outcomes: hiding the panel, showing the progress bar, or showing an error
 * card. Error cards come from a four-entry table of texts and images, built from string resources
 * and indexed by an error code 0 to 3. The click listeners are set once and read retryAction and
 * errorAction only at click time, so each showError call changes what the buttons do without
 * registering listeners again.
 */
package app.network

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.elvador.appinventer.R
import com.elvador.appinventer.databinding.ErrorLayoutBinding
import com.elvador.appinventer.models.Error

class ErrorView(private val binding: ErrorLayoutBinding, val context: Context) {

    /**
     * Replaced on every showError call; updateButton's listener does nothing while this is null.
     */
    @JvmField var retryAction: RetryAction? = null
    @JvmField var errorAction: ErrorAction? = null

    init {

        binding.updateButton.setOnClickListener {
            retryAction?.invoke()
        }
        binding.websiteButton.setOnClickListener {
            errorAction?.invoke()
        }

    }

    fun showLayout(layout: MainLayout) {
        when (layout) {
            is MainLayout.LoadedLayout -> hideError()
            is MainLayout.LoadingLayout -> showLoading(true)
            // A screen's error shows the connection panel with the failure's message; retry reloads.
            is MainLayout.ErrorLayout -> {
                // Code 1 picks errors[1] and shows only updateButton, since 1 is below 3 but not
                // above 1.
                showError(1, layout.reload)
                // Set after showError so that the failure's own message replaces the table's
                // description.
                binding.updateText.text = layout.message
            }
        }
    }

    fun hideError() {
        val rootView = binding.root
        // Runs only when the panel is visible; a hidden panel is left as it is.
        if (rootView.visibility == VISIBLE) {
            rootView.visibility = GONE
            binding.progressBar.visibility = GONE
            binding.errorLayout.visibility = GONE
        }
    }


    /**
     * Returns the binding so that callers can make further view changes.
     */
    fun showLoading(isLoading: Boolean): ErrorLayoutBinding {
        binding.root.visibility = if (isLoading) VISIBLE else GONE
        binding.errorLayout.visibility = GONE
        binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        return binding
    }

    fun showError(error: Int, retry: () -> Unit) {
        // Each call wraps the new callback, so a retry always runs the callback from the latest
        // error.
        retryAction = RetryAction(retry)
        binding.root.visibility = VISIBLE
        binding.progressBar.visibility = GONE
        binding.errorLayout.visibility = VISIBLE

        // Code 0 or 1 shows only updateButton, code 2 shows both buttons, and code 3 shows only
        // websiteButton.
        binding.updateButton.visibility = if (error < 3) VISIBLE else GONE
        binding.websiteButton.visibility = if (error > 1) VISIBLE else GONE

        // For codes 0 and 1 the earlier errorAction is kept, but websiteButton is hidden then.
        if (error > 1)
            errorAction = ErrorAction(error, this)

        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        errors[error]?.let {
            binding.updateTitle.text = it.title
            binding.updateText.text = it.description
            binding.updateImage.setImageResource(it.image)
            binding.updateButton.text = it.btnATxt
            binding.websiteButton.text = it.btnBTxt
        }
    }


    class ErrorAction(private val error: Int, private val errorView: ErrorView) : () -> Unit {
        override fun invoke() {
            // Only created with error above 1, so the else branch runs and the context must be an
            // AppCompatActivity.
            if (error < 2) {
                errorView.hideError()
            } else {
                (errorView.context as androidx.appcompat.app.AppCompatActivity).finishAffinity()
            }
        }

    }

    /**
     * Inner class, so it can hide the enclosing panel before running the caller's retry.
     */
    inner class RetryAction(private val retry: () -> Unit) : () -> Unit {
        override fun invoke() {
            hideError()
            retry.invoke()
        }

    }

    /**
     * Kotlin runs initializers in the order written, so this array is created after the listener
     * setup and filled by the second init block.
     */
    private val errors = arrayOfNulls<Error>(4)

    init {
        errors[0] = Error(
            context.getString(R.string.con_dialog_title),
            context.getString(R.string.con_dialog_text),
            R.drawable.ic_wifi_off,
            context.getString(R.string.retry),
            context.getString(R.string.cancel))

        errors[1] = Error(
            context.getString(R.string.connect_error_title),
            context.getString(R.string.con_dialog_text),
            R.drawable.error,
            context.getString(R.string.retry),
            context.getString(R.string.cancel))

        errors[2] = Error(
        context.getString(R.string.server_warning_title),
            context.getString(R.string.server_warning_text),
            R.drawable.error,
            context.getString(R.string.retry),
            context.getString(R.string.exit))

        errors[3] = Error(
            context.getString(R.string.root_title),
            context.getString(R.string.root_txt),
            R.drawable.ic_baseline_block_24,
            context.getString(R.string.retry),
            context.getString(R.string.exit))
    }

}
