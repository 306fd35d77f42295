/*
 * Repository contract for quotes: a suspend network fetch plus saving and loading a single local
 * copy. The nested defaults class fills in the query map and length limit when a caller leaves
 * them out.
 */
package widget.domain.hitokoto;

import com.evdavex.mojito.widget.pkg.model.Hitokoto;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HitokotoRepository {
    /**
     * Suspend function seen from Java; the return value is the result or a suspension marker.
     */
    Object fetchHitokoto(@NotNull Map<String, String> params, int maxLength, @NotNull Continuation<? super Hitokoto> continuation);

    void saveHitokoto(@NotNull HitokotoDomain hitokotoDomain);

    @Nullable
    HitokotoDomain loadHitokoto();

    final class HitokotoRepositoryDefaults {
        // Bit 1 of mask selects an empty query map, bit 2 a limit of 15
        public static Object fetchHitokoto(HitokotoRepository repository, Map map, int limit, Continuation continuation, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
            }
            // Example: mask 3 sends an empty HashMap and 15; mask 2 keeps the caller's map but
            // uses 15.
            return repository.fetchHitokoto((mask & 1) != 0 ? new HashMap<>() : map, (mask & 2) != 0 ? 15 : limit, continuation);
        }
    }
}
