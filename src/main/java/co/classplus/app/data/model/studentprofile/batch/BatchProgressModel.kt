package co.classplus.app.data.model.studentprofile.batch

// One batch of the list, as its row shows it.
class BatchProgressModel(
    val title: String,
    val val1: Int,
    val val2: String,
    val status: String,
    var isSelected: Boolean = false
)
