/*
 * Fetches category items for a query through the repository and converts each raw TagResponse into
 * a domain Tag, returning them as an ItemList. Conversion is keyed by the response's type string:
 * a TagResponseMapper reshapes the raw data, then the TagDataMapper under the same key turns that
 * into TagData. Nested responses go through the same extension recursively, and a repository
 * Failure is returned unchanged.
 */
package com.valrino.domain.category.usecase

import com.valrino.core.util.normalize
import com.valrino.data.category.model.response.tag.TagResponse
import app.tag.mapper.TagDataMapper
import com.valrino.data.category.model.response.tag.mapper.TagResponseMapper
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.ItemList
import com.valrino.domain.category.model.Tag
import com.valrino.domain.category.model.TagData
import com.google.common.collect.ImmutableMap
import javax.inject.Inject

class GetCategoryTagsUseCase @Inject constructor(
    private val repository: CategoryRepositoryImpl,
    private val mappers: ImmutableMap<String, @JvmSuppressWildcards TagResponseMapper>,
    private val dataMappers: ImmutableMap<String, @JvmSuppressWildcards TagDataMapper>
) {

    suspend fun fetchTags(
        query: String
    ): Results.Result<ItemList<Tag>> {
        return repository.getCategoryItems(query).let {
            when (it) {
                is Results.Success -> {
                    // The repository's order is kept, and each element is mapped together with its
                    // nested children before the list is wrapped.
                    val mappedTags = it.value.map { item -> item.mapTag() }
                    Results.Success(ItemList.fromList(mappedTags))
                }

                is Results.Failure -> it
            }
        }
    }

    fun TagResponse.mapTag(): Tag {
        val mapper = mappers[this.type]
        val mappedData = mapper?.map(this.data)
        // Falls back to TagData.Unknown when either map lacks the type or the first mapper yields
        // null.
        val data: TagData = mappedData?.let { dataMappers[this.type]?.map(it) } ?: TagData.Unknown
        val nestedTags = this.nestedData?.let { ItemList.fromList(it.map { item -> item.mapTag() }) }
        val sliderType = when(this.type) {
            "leagues_slider" -> SliderType.LEAGUE
            "team_slider" -> SliderType.TEAM
            else -> null
        }
        return Tag(
            id = this.id,
            nestedData = nestedTags,
            sliderType = sliderType,
            title = this.title?.normalize(),
            menuTitle = (this.menuTitle ?: "").normalize(),
            hasMenu = this.hasMenu ?: false,
            data = data
        )
    }
}
