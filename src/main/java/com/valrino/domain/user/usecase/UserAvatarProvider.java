package com.valrino.domain.user.usecase;

import androidx.compose.material3.internal.W_2;

import com.valrino.data.user.repository.UserInfoRepository;

public final class UserAvatarProvider {
    public final UserInfoRepository repository;

    public UserAvatarProvider(UserInfoRepository repository) {
        this.repository = repository;
    }

    /**
     * Builds a new loader on every call; a dataStore value that is not a W_2 throws.
     */
    public final coil.compose.n_2 createLoader() {
        W_2 flow = (W_2) repository.dataStore.value;
        return new coil.compose.n_2(flow, 6);
    }
}
