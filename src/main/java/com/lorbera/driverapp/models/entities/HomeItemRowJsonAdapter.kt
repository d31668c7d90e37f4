/*
 * Converts between JSON objects and HomeItemRow values with Moshi, splitting the properties into
 * required and optional ones. For context, count and ids, a JSON null throws as soon as it is
 * read, and a key that never appears throws only after the whole object is consumed. If
 * resume_activities or resume_activity is absent or null, the value stays null. Unknown keys are
 * skipped, and toJson writes all five keys in options order.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HomeItemRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeItemRow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context", "count", "ids",
      "resume_activities", "resume_activity")

  /**
   * This non-null Int adapter is shared by context and count. The elvis checks in fromJson still
   * guard against a null result.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "context")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ids")

  /**
   * The list type is built at runtime with Types.newParameterizedType because a plain List class
   * literal cannot carry its element type.
   */
  private val nullableListOfResumeActivityItemAdapter:
      JsonAdapter<List<ResumeActivityItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResumeActivityItem::class.java),
      emptySet(), "resumeActivities")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "resumeActivity")

  /**
   * Capacity 33 fits the result exactly: 21 prefix characters, 11 for HomeItemRow and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HomeItemRow").append(')') }

  public override fun fromJson(reader: JsonReader): HomeItemRow {
    var context: Int? = null
    var count: Int? = null
    var ids: String? = null
    var resumeActivities: List<ResumeActivityItem?>? = null
    var resumeActivity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> ids = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
        3 -> resumeActivities = nullableListOfResumeActivityItemAdapter.fromJson(reader)
        4 -> resumeActivity = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after endObject. For example, {"context":1,"count":2} fails
    // with a missing-property error for ids, while both resume fields would simply stay null.
    return HomeItemRow(
        context = context ?: throw Util.missingProperty("context", "context", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
        resumeActivities = resumeActivities,
        resumeActivity = resumeActivity,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeItemRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    intAdapter.toJson(writer, value_.context)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("ids")
    stringAdapter.toJson(writer, value_.ids)
    writer.name("resume_activities")
    nullableListOfResumeActivityItemAdapter.toJson(writer, value_.resumeActivities)
    writer.name("resume_activity")
    nullableIntAdapter.toJson(writer, value_.resumeActivity)
    writer.endObject()
  }
}
