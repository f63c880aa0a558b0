/*
 * Fetches the children of one tag by asking the repository with a category and a query, then maps
 * each returned TagResponse into a Tag inside an ItemList. The tag's type is sent as the category
 * and its id as the query. Mapping follows the type string through a TagResponseMapper and then
 * the TagDataMapper with the same key; a Failure is passed through unchanged.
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

class GetNestedTagsUseCase @Inject constructor(
    private val repository: CategoryRepositoryImpl,
    private val mappers: ImmutableMap<String, @JvmSuppressWildcards TagResponseMapper>,
    private val dataMappers: ImmutableMap<String, @JvmSuppressWildcards TagDataMapper>
) {

    suspend fun fetchNestedTags(
        tagId: String,
        tagType: String
    ): Results.Result<ItemList<Tag>> {
        return repository.getTeamsByQuery(category = tagType, query = tagId).let {
            when (it) {
                is Results.Success -> {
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
        // For example, a type present in mappers but absent from dataMappers still ends as
        // TagData.Unknown, because the second lookup yields null.
        val data: TagData = mappedData?.let { dataMappers[this.type]?.map(it) } ?: TagData.Unknown
        val nestedTags = this.nestedData?.let { ItemList.fromList(it.map { item -> item.mapTag() }) }
        // A SliderType is set for the two slider type strings alone; every other type, even one
        // with mappers registered, gets null.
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
