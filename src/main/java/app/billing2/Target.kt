/*
 * Carries one file entry (id, path, name, size and a Format) across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in that same order,
 * leaving the Format part to Format's own parcel code. A field added to one side must be added at
 * the same position on the other.
 */
package app.billing2

import android.os.Parcel
import android.os.Parcelable
import app.conversion.Format

data class Target(
    @JvmField val id: Long, @JvmField var path: String, @JvmField var name: String, @JvmField var size: Long, @JvmField var format: Format
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(size)
        format.writeToParcel(parcel, flags);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Target> = object : Parcelable.Creator<Target> {
            override fun createFromParcel(parcel: Parcel): Target {
                return Target(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    Format.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Target?> {
                return arrayOfNulls<Target>(size)
            }

        }
    }
}
