package app.billing2

data class Task2(
    val id: Long,
    var source: Source,
    var target: Target,
    var args: String,
    val time: Long,
    var status: Int,
    var size: Long
) {
    /**
     * The printed label is Task, not the class name Task2.
     */
    override fun toString(): String =
        "Task(id=$id, source=$source, target=$target, args=$args, time=$time, status=$status, size=$size)"
}
