package com.norbevex.player.core.model
