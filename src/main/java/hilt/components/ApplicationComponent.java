package hilt.components;

/**
 * The application component's entry point: HiltApplicationBase injects the app through it.
 */
public interface ApplicationComponent {
    void injectApp();
}
