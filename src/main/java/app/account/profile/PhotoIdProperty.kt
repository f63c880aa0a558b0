/*
 * Exposes DefaultPhoto's id as a reflective property reference for reuse.
 */
package app.account.profile

import com.valrino.domain.user.model.DefaultPhoto
import kotlin.reflect.KProperty1

internal val PhotoIdProperty: KProperty1<DefaultPhoto, String> = DefaultPhoto::id
