/*
 * View-model-level component that creates 33 SwitchingProviders over the app container, numbered 0
 * to 32, and offers factories for use cases and tag mappers. Providers 0 to 23 are kept unwrapped
 * and 24 to 32 go through LazyProvider.of. Each use-case factory call builds a new object from
 * repositories the container supplies. The two mapper maps use the same 11 tag-type keys, one
 * giving the response mapper and the other the data mapper for the same tag.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.valrino.config.di.ConfigModule;
import com.valrino.data.category.model.response.tag.mapper.BannerResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.MatchResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.TagResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.TagInformationResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.TagSliderResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.UpcomingResponseMapper;
import com.valrino.data.category.model.response.tag.mapper.VideoResponseMapper;
import com.valrino.domain.match.usecase.MatchInfoUseCase;
import com.valrino.domain.user.usecase.GetLoginStatusUseCase;
import com.valrino.domain.user.usecase.GetUserDataUseCase;
import com.google.common.collect.ImmutableMap;

import generated.GeneratedComponent;
import inject.LazyProvider;
import javax.inject.Provider;
import app.tag.mapper.BannerTagMapper;
import app.tag.mapper.LivesTagMapper;
import app.tag.mapper.PromotedTagMapper;
import app.tag.mapper.InformationTagMapper;
import app.tag.mapper.SliderTagMapper;
import app.tag.mapper.TagDataMapper;
import app.tag.mapper.UpComingTagMapper;
import app.tag.mapper.VideoTagMapper;
import scope.ViewModelEntryPoint;

public final class CategoryTagComponent implements ViewModelEntryPoint, GeneratedComponent {

    /**
     * Source of the repositories and resource provider used by the factory methods below.
     */
    public final AppContainer component;
    /**
     * The handle passed in at construction; no shown method here reads it.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each SwitchingProvider gets the container, this component and its own index, which matches
     * the number in its field name.
     */
    public final SwitchingProvider scopedProvider0;
    public final SwitchingProvider scopedProvider1;
    public final SwitchingProvider scopedProvider2;
    public final SwitchingProvider scopedProvider3;
    public final SwitchingProvider scopedProvider4;
    public final SwitchingProvider scopedProvider5;
    public final SwitchingProvider scopedProvider6;
    public final SwitchingProvider scopedProvider7;
    public final SwitchingProvider scopedProvider8;
    public final SwitchingProvider scopedProvider9;
    public final SwitchingProvider scopedProvider10;
    public final SwitchingProvider scopedProvider11;
    public final SwitchingProvider scopedProvider12;
    public final SwitchingProvider scopedProvider13;
    public final SwitchingProvider scopedProvider14;
    public final SwitchingProvider scopedProvider15;
    public final SwitchingProvider scopedProvider16;
    public final SwitchingProvider scopedProvider17;
    public final SwitchingProvider scopedProvider18;
    public final SwitchingProvider scopedProvider19;
    public final SwitchingProvider scopedProvider20;
    public final SwitchingProvider scopedProvider21;
    public final SwitchingProvider scopedProvider22;
    public final SwitchingProvider scopedProvider23;
    /**
     * These nine fields hold LazyProvider.of wrappers rather than bare SwitchingProviders, so they
     * are typed as the plain Provider interface.
     */
    public final Provider lazyProvider24;
    public final Provider lazyProvider25;
    public final Provider lazyProvider26;
    public final Provider lazyProvider27;
    public final Provider lazyProvider28;
    public final Provider lazyProvider29;
    public final Provider lazyProvider30;
    public final Provider lazyProvider31;
    public final Provider lazyProvider32;

    /**
     * Every provider is created here, so they share the container and this instance; indices must
     * stay unique and in step with the field names.
     */
    public CategoryTagComponent(AppContainer component, AppScopeComponent appScopeComponent, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.savedStateHandle = savedStateHandle;
        scopedProvider0 = new SwitchingProvider(component, this, 0);
        scopedProvider1 = new SwitchingProvider(component, this, 1);
        scopedProvider2 = new SwitchingProvider(component, this, 2);
        scopedProvider3 = new SwitchingProvider(component, this, 3);
        scopedProvider4 = new SwitchingProvider(component, this, 4);
        scopedProvider5 = new SwitchingProvider(component, this, 5);
        scopedProvider6 = new SwitchingProvider(component, this, 6);
        scopedProvider7 = new SwitchingProvider(component, this, 7);
        scopedProvider8 = new SwitchingProvider(component, this, 8);
        scopedProvider9 = new SwitchingProvider(component, this, 9);
        scopedProvider10 = new SwitchingProvider(component, this, 10);
        scopedProvider11 = new SwitchingProvider(component, this, 11);
        scopedProvider12 = new SwitchingProvider(component, this, 12);
        scopedProvider13 = new SwitchingProvider(component, this, 13);
        scopedProvider14 = new SwitchingProvider(component, this, 14);
        scopedProvider15 = new SwitchingProvider(component, this, 15);
        scopedProvider16 = new SwitchingProvider(component, this, 16);
        scopedProvider17 = new SwitchingProvider(component, this, 17);
        scopedProvider18 = new SwitchingProvider(component, this, 18);
        scopedProvider19 = new SwitchingProvider(component, this, 19);
        scopedProvider20 = new SwitchingProvider(component, this, 20);
        scopedProvider21 = new SwitchingProvider(component, this, 21);
        scopedProvider22 = new SwitchingProvider(component, this, 22);
        scopedProvider23 = new SwitchingProvider(component, this, 23);
        // Indices 24 to 32 are wrapped through LazyProvider.of, unlike 0 to 23.
        lazyProvider24 = LazyProvider.of(new SwitchingProvider(component, this, 24));
        lazyProvider25 = LazyProvider.of(new SwitchingProvider(component, this, 25));
        lazyProvider26 = LazyProvider.of(new SwitchingProvider(component, this, 26));
        lazyProvider27 = LazyProvider.of(new SwitchingProvider(component, this, 27));
        lazyProvider28 = LazyProvider.of(new SwitchingProvider(component, this, 28));
        lazyProvider29 = LazyProvider.of(new SwitchingProvider(component, this, 29));
        lazyProvider30 = LazyProvider.of(new SwitchingProvider(component, this, 30));
        lazyProvider31 = LazyProvider.of(new SwitchingProvider(component, this, 31));
        lazyProvider32 = LazyProvider.of(new SwitchingProvider(component, this, 32));
    }

    /**
     * Builds a new MatchInfoUseCase on every call from the container's resource provider, its
     * match repository and the config from ConfigModule.
     */
    public final MatchInfoUseCase createMatchInfoUseCase() {
        return new MatchInfoUseCase(component.provideResourceProvider(), component.provideMatchRepository(), ConfigModule.provideAppConfig());
    }

    /**
     * Each call wraps the container's user repository in a new GetUserDataUseCase. The next method
     * does the same with GetLoginStatusUseCase.
     */
    public final GetUserDataUseCase createUserProfileUseCase() {
        return new GetUserDataUseCase(component.provideUserRepository());
    }

    public final GetLoginStatusUseCase createUserStatusUseCase() {
        return new GetLoginStatusUseCase(component.provideUserRepository());
    }

    /**
     * This method is static because it uses only ConfigModule's static providers, while
     * createTagDataMappers needs the container's resource provider.
     */
    public static ImmutableMap<String, TagResponseMapper> createTagMappers() {
        // The expected size of 11 is only a sizing hint and matches the entries added. Adding a
        // key twice makes build throw IllegalArgumentException.
        ImmutableMap.Builder<String, TagResponseMapper> builder = ImmutableMap.builderWithExpectedSize(11);
        // Every entry gets its own mapper instance and its own provideMoshi call, even where
        // several keys share a mapper type.
        builder.put("sport_information", new TagInformationResponseMapper(ConfigModule.provideMoshi()));
        builder.put("league_information", new TagInformationResponseMapper(ConfigModule.provideMoshi()));
        builder.put("team_information", new TagInformationResponseMapper(ConfigModule.provideMoshi()));
        builder.put("live_matches", new MatchResponseMapper(ConfigModule.provideMoshi()));
        builder.put("upcoming_matches", new UpcomingResponseMapper(ConfigModule.provideMoshi()));
        builder.put("video_slider", new VideoResponseMapper(ConfigModule.provideMoshi()));
        builder.put("banner", new BannerResponseMapper(ConfigModule.provideMoshi()));
        // Both promoted keys reuse TagInformationResponseMapper, so five keys in all map to that
        // one mapper type.
        builder.put("promoted_leagues", new TagInformationResponseMapper(ConfigModule.provideMoshi()));
        builder.put("promoted_team", new TagInformationResponseMapper(ConfigModule.provideMoshi()));
        // Both slider keys share TagSliderResponseMapper. Looking up "team_slider" gives a
        // TagSliderResponseMapper here and a SliderTagMapper in createTagDataMappers.
        builder.put("leagues_slider", new TagSliderResponseMapper(ConfigModule.provideMoshi()));
        builder.put("team_slider", new TagSliderResponseMapper(ConfigModule.provideMoshi()));
        return builder.build();
    }

    /**
     * Keys and their insertion order mirror createTagMappers. ImmutableMap keeps that order, and
     * get returns null for a key present in only one of the two maps.
     */
    public final ImmutableMap<String, TagDataMapper> createTagDataMappers() {
        ImmutableMap.Builder<String, TagDataMapper> builder = ImmutableMap.builderWithExpectedSize(11);
        // The three information keys each get a separate InformationTagMapper that reads the app
        // config.
        builder.put("sport_information", new InformationTagMapper(ConfigModule.provideAppConfig()));
        builder.put("league_information", new InformationTagMapper(ConfigModule.provideAppConfig()));
        builder.put("team_information", new InformationTagMapper(ConfigModule.provideAppConfig()));
        // Only the live and upcoming mappers take the container's resource provider as well as the
        // config.
        builder.put("live_matches", new LivesTagMapper(component.provideResourceProvider(), ConfigModule.provideAppConfig()));
        builder.put("upcoming_matches", new UpComingTagMapper(component.provideResourceProvider(), ConfigModule.provideAppConfig()));
        // The video, banner and slider mappers take no constructor arguments.
        builder.put("video_slider", new VideoTagMapper());
        builder.put("banner", new BannerTagMapper());
        builder.put("promoted_leagues", new PromotedTagMapper(ConfigModule.provideAppConfig()));
        builder.put("promoted_team", new PromotedTagMapper(ConfigModule.provideAppConfig()));
        builder.put("leagues_slider", new SliderTagMapper());
        builder.put("team_slider", new SliderTagMapper());
        // Returns 11 entries. A tag type added to only one of the two maps leaves a lookup in the
        // other returning null.
        return builder.build();
    }
}
