/*
 * Turns the repository's UserDTO flow into a Flow of User. createLoader fetches
 * repository.getUserData() once, and each collection of the returned flow collects it through a
 * UserMappingFlow that wraps the downstream collector.
 */
package com.valrino.domain.user.usecase;

import com.valrino.data.user.model.UserDTO;
import com.valrino.data.user.repository.UserInfoRepository;
import com.valrino.domain.user.model.User;

import kotlinx.coroutines.flow.Flow;

public final class UserAvatarProvider {
    public final UserInfoRepository repository;

    public UserAvatarProvider(UserInfoRepository repository) {
        this.repository = repository;
    }

    public final Flow<User> createLoader() {
        Flow<UserDTO> flow = repository.getUserData();
        return (collector, continuation) -> flow.collect(new UserMappingFlow(collector), continuation);
    }
}
