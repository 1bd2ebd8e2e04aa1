package app.billing2

import android.os.Parcel
import android.os.Parcelable
import app.conversion.ConvertFormat
import java.util.Arrays

data class Source(val id: Long, val path: String, val name: String, val size: Long, var format: ConvertFormat): Parcelable {
    class SourceCreator : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source? {
            val id = parcel.readLong()
            // The non-null assertion throws if a null string was written in this slot.
            val path = parcel.readString()!!
            val name = parcel.readString()!!
            val size = parcel.readLong()
            val format = parcel.readParcelable<ConvertFormat>(ConvertFormat::class.java.classLoader)!!
            return Source(
                id,
                path,
                name,
                size,
                format
            ).apply {
                // The read order must match writeToParcel: id, path, name, size, format, then the
                // items array last.
                parcel.readParcelableArray(ConvertFormat::class.java.classLoader)?.let {
                    // readParcelableArray returns Parcelable[], which cannot be cast directly, so
                    // it is copied into a ConvertFormat array first.
                    items.addAll(
                        Arrays.copyOf(it, it.size, Array<ConvertFormat>::class.java)
                            .toList()
                    )
                }
            }
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(path)
        out.writeString(name)
        out.writeLong(size)
        out.writeParcelable(format, flags)
        // Written last, so it must stay the last read in createFromParcel.
        items.toTypedArray().let { out.writeParcelableArray(it, flags) }
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; the parcel carries
     * it explicitly.
     */
    val items = arrayListOf<ConvertFormat>()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = SourceCreator()
    }
}
