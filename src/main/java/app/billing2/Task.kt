/*
 * Stores one conversion job: source and target, args, creation time, status and size. Only id and
 * time are fixed. As a data class it compares equal by all fields.
 */
package app.billing2

data class Task(
    @JvmField val id: Long,
    @JvmField var source: Source,
    @JvmField var target: Target,
    @JvmField var args: String,
    @JvmField val time: Long,
    @JvmField var status: Int,
    @JvmField var size: Long
) {
    override fun toString(): String =
        "Task(id=$id, source=$source, target=$target, args=$args, time=$time, status=$status, size=$size)"
}
