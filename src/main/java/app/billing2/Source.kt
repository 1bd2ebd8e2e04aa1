/*
 * Parcelable input file that carries id, path, name, size, a chosen format and a mutable list of
 * extra formats. writeToParcel and createFromParcel must handle fields in the same order: long,
 * string, string, long, parcelable, then the parcelable array.
 */
package app.billing2

import android.os.Parcel
import android.os.Parcelable
import app.conversion.Format
import java.util.Arrays

data class Source(@JvmField val id: Long, @JvmField val path: String, @JvmField val name: String, @JvmField val size: Long, @JvmField var format: Format): Parcelable {
    class SourceCreator : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source? {
            val id = parcel.readLong()
            // A null string in the parcel makes !! throw here.
            val path = parcel.readString()!!
            val name = parcel.readString()!!
            val size = parcel.readLong()
            // Format's class loader is passed so the parcel can rebuild Format objects.
            val format = parcel.readParcelable<Format>(Format::class.java.classLoader)!!
            return Source(
                id,
                path,
                name,
                size,
                format
            ).apply {
                // Items is not a constructor parameter, so it is refilled after construction; a
                // null array leaves the list empty.
                parcel.readParcelableArray(Format::class.java.classLoader)?.let {
                    // readParcelableArray returns Parcelable[], which cannot be cast directly, so
                    // it is copied into a Format array first.
                    items.addAll(
                        Arrays.copyOf(it, it.size, Array<Format>::class.java)
                            .toList()
                    )
                }
            }
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(path)
        out.writeString(name)
        out.writeLong(size)
        out.writeParcelable(format, flags)
        // Written last, so it matches the final read in createFromParcel.
        items.toTypedArray().let { out.writeParcelableArray(it, flags) }
    }

    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy.
     */
    val items = arrayListOf<Format>()

    companion object {
        // JvmField exposes CREATOR as a static field, which Android needs in order to find the
        // creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = SourceCreator()
    }
}
