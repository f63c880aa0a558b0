/*
 * Loads the home categories for a query and maps each TagResponse into a Tag, wrapped in an
 * ItemList; a Failure from the repository passes straight through. The mapping code matches the
 * other tag use cases in this package: the type string selects a TagResponseMapper and then a
 * TagDataMapper, and nested responses are mapped recursively.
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

class GetHomeTagsUseCase @Inject constructor(
    private val repository: CategoryRepositoryImpl,
    private val mappers: ImmutableMap<String, @JvmSuppressWildcards TagResponseMapper>,
    private val dataMappers: ImmutableMap<String, @JvmSuppressWildcards TagDataMapper>
) {

    suspend fun fetchTags(
        query: String
    ): Results.Result<ItemList<Tag>> {
        return repository.getCategories(query).let {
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
        val data: TagData = mappedData?.let { dataMappers[this.type]?.map(it) } ?: TagData.Unknown
        // Null nestedData stays null rather than becoming an empty list; each nested level
        // recurses with no depth limit, following the response tree.
        val nestedTags = this.nestedData?.let { ItemList.fromList(it.map { item -> item.mapTag() }) }
        val sliderType = when(this.type) {
            "leagues_slider" -> SliderType.LEAGUE
            "team_slider" -> SliderType.TEAM
            else -> null
        }
        // Title stays null when missing, while a missing menuTitle is normalized as an empty
        // string and a missing hasMenu becomes false.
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
