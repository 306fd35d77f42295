package widget.domain.hitokoto

/**
 * fetchHitokoto with the interface's defaults (HitokotoRepositoryDefaults): no filters, at most
 * 15 characters. Kotlin sees the Java method, whose last parameter is the Continuation, as suspend.
 */
suspend fun HitokotoRepository.fetchHitokoto() = fetchHitokoto(HashMap(), 15)
