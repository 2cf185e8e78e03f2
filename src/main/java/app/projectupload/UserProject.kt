package app.projectupload

import util.StringDecoder

data class UserProject(
    val userId: String,
    val projectPackageId: String
) {
    // The field labels are kept encoded and decoded on demand
    override fun toString(): String =
        StringDecoder.decode(4, "") + userId + StringDecoder.decode(49, "") + projectPackageId + ")"
}
