package app.widget.core.module.common.poetry.data

/** Kotlin's named-argument copy of the Java data class: the style fields the editor changes. */
fun PoetryDomain.copy(
    bgColorHex: String = this.bgColorHex,
    bgAlpha: Float = this.bgAlpha,
    fontSize: Float = this.fontSize,
    textColor: Int = this.textColor,
    isShowAuthorInfo: Boolean = this.showAuthorInfo,
): PoetryDomain = copy(poetryId, poetryContent, poetryTitle, poetryDynasty, poetryAuthor, bgColorHex, bgAlpha, fontSize, textColor, isShowAuthorInfo, createTime, modCount)
