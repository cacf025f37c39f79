package unnamed;

/**
 * Stand-in for androidx.core's SoftwareKeyboardControllerCompat (core 1.12; the served core 1.6 has none).
 */
public final class KeyboardController {
}
