package app.network

/** What a screen shows in the shared ErrorView: its content, the loading state, or an error with its reload. */
sealed class MainLayout {
    object LoadedLayout : MainLayout()

    object LoadingLayout : MainLayout()

    class ErrorLayout(val message: String, val reload: () -> Unit) : MainLayout()
}
