package androidx.compose.ui.platform;

/** The UTF-8 coder that buffer tables share; h holds the one instance, made by the first table. */
public final class k_2 {
    public static k_2 h;
}
