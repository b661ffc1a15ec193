package com.elvador.appinventer.models

import android.os.Parcel
import android.os.Parcelable

class Highlight(title: String, thumb: String, url: String, type: Int = 0) : Parcelable {

    private val title: String
    private val thumb: String
    private val url: String
    private val type: Int

    fun getTitle(): String = title
    fun getThumb(): String = thumb
    fun getUrl(): String = url
    fun getType() = type

    init {
        this.title = title
        this.thumb = thumb
        this.url = url
        this.type = type
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three strings, then an Int; createFromParcel reads back in this order, so changing
     * either one alone corrupts restored objects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(thumb)
        out.writeString(url)
        out.writeInt(type)
    }

    class Creator : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            // Each !! throws if a string read back is null.
            return Highlight(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Highlight> = Creator()
    }
}
