/*
 * Mutable data-class record of one uploaded attachment, with its ids, business type, names,
 * content type, URLs, add date and an index.
 */
package cn.dorlatec.uniportal.common.bean

data class UploadResult(
    var id: String,
    var businessId: String,
    var businessType: String,
    var uploadAttachmentUrl: String,
    var uploadAttachmentName: String,
    var contentType: String,
    var userId: String,
    var addDate: String,
    var fileUrl: String,
    var index: Int,
)
