/*
 * Gson-mapped model of a JSON response whose data is a list of Data records, with a code and a
 * message around that list.
 */
package com.torvalio.dream.data

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * The field-targeted SerializedName annotations put each key on the backing field, which is where
 * Gson reads and writes by reflection.
 */
data class VideoList(

		@field:SerializedName("code")
		val code: Int? = 0,

		@field:SerializedName("data")
		val data: List<Data>? = mutableListOf(),

		@field:SerializedName("msg")
		val msg: String? = ""
) : BaseObservable() {
	/**
	 * The var fields (guanflag, pinglunnumber, icon, collectionFlag, collection, zanflag) can be
	 * reassigned after parsing, while the val fields stay as Gson filled them.
	 */
	data class Data(

			@field:SerializedName("guanflag")
			var guanflag: Int? = 0,

			@field:SerializedName("file")
			val file: String? = "",

			@field:SerializedName("pinglunnumber")
			var pinglunnumber: String? = "",

			@field:SerializedName("zan")
			val zan: String? = "",

			@field:SerializedName("icon")
			var icon: String? = "",

			@field:SerializedName("collectionFlag")
			var collectionFlag: Int? = 0,

			@field:SerializedName("id")
			val id: String? = "",

			@field:SerializedName("collection")
			var collection: String? = "",

			@field:SerializedName("userid")
			val userid: String? = "",

			@field:SerializedName("content")
			val content: String? = "",

			@field:SerializedName("username")
			val username: String? = "",

			@field:SerializedName("zanflag")
			var zanflag: Int? = 0,

			@field:SerializedName("zhuimg")
			val zhuimg: String? = ""
	)
}
