package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeFieldUtils {
	// Sets the field to null if it still holds expectedValue; retries while it does
	public static boolean clearFieldIfMatch(Object instance, long fieldOffset, Object expectedValue) {
		Unsafe unsafe = UnsafeAccess.UNSAFE;
		while (true) {
			// A failed swap may be a spurious contention miss, so the field is reread before
			// giving up.
			if (unsafe.compareAndSwapObject(instance, fieldOffset, expectedValue, null)) return true;
			// Compares by reference, not equals; another value in the field means someone else
			// already changed it.
			if (unsafe.getObject(instance, fieldOffset) != expectedValue) return false;
		}
	}
}
