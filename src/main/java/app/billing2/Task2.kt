package app.billing2

data class Task2(
    @JvmField val id: Long,
    @JvmField var source: Source,
    @JvmField var target: Target,
    @JvmField var args: String,
    @JvmField val time: Long,
    @JvmField var status: Int,
    @JvmField var size: Long
) {
    /**
     * The printed label is Task, not the class name Task2.
     */
    override fun toString(): String =
        "Task(id=$id, source=$source, target=$target, args=$args, time=$time, status=$status, size=$size)"
}
