package picker

/**
 * An item a picker can list: it supplies the text shown for it.
 */
interface PickerData {
    fun getPickerViewText(): String
}
