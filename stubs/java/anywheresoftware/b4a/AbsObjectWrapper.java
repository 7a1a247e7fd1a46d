package anywheresoftware.b4a;

/** Stand-in for the runtime's AbsObjectWrapper: a B4X object type that wraps a Java object (none: uninitialized). */
public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * Gives null when uninitialized; B4X's runtime throws instead.
	 */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
		((AbsObjectWrapper<Object>) wrapper).setObject(object);
		return wrapper;
	}
}
