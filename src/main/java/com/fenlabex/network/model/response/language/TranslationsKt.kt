package com.fenlabex.network.model.response.language
