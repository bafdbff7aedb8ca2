package event

// A class holding data in respect to the result of an operation
// `Resource` is simply sealed class with three subclasses `Success`, `Error` and `Loading`. The sealed class can only extended inside the same file.

sealed class Resource<T>(open val data: T? = null, open val exception: Throwable? = null) {

    class Success<T>(override var data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    /**
     * Error never carries data; only the exception is kept, so callers must read exception, not
     * data.
     */
    class Error<T>(override val exception: Throwable) : Resource<T>(null, exception)

    /**
     * Loading prints without its data, even when partial data was supplied.
     */
    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        is Loading -> "Loading"
    }
}
