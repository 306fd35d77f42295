package widget.domain.hitokoto

/** Kotlin's named-argument copy of the Java data class: the style fields the editor changes. */
fun HitokotoDomain.copy(
    bgColor: String = this.bgColor,
    bgAlpha: Float = this.bgAlpha,
    textColor: Int = this.textColor,
    fontSize: Float = this.fontSize,
    showAuthorInfo: Boolean = this.showAuthorInfo,
): HitokotoDomain = copy(id, from, fromWho, hitokoto, type, uuid, bgColor, bgAlpha, textColor, fontSize, showAuthorInfo, createTime, modCount)
