/*
 * Runs once after the application has started. If the repository holds no CHAT_CONFIG row, it
 * binds every chat.open-api.* property into a string map, serialises that map to JSON, encrypts
 * the JSON and saves it as the new row's value.
 */
package com.crm.manager.configuration;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.repository.chat.ChatOpenApiConfigRepository;
import com.crm.rely.backend.core.pojo.table.ChatOpenApiConfigTable;
import com.crm.rely.backend.util.AESUtil;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Keeps the chat.open-api settings as the CHAT_CONFIG row (encrypted, as ChatOpenApiConfigService reads it) when the
 * database has none; a row already kept is left as it is.
 */
@Component
public class ChatOpenApiConfigInit implements ApplicationRunner {
    @Autowired
    private ChatOpenApiConfigRepository repository;
    @Autowired
    private Environment environment;

    @Override
    public void run(ApplicationArguments args) {
        // This check lets restarts run again without harm; without it, each start would save
        // another row built from the current properties, even when one is already stored.
        if (repository.getByCode("CHAT_CONFIG") != null) {
            return;
        }
        ChatOpenApiConfigTable table = new ChatOpenApiConfigTable();
        table.setCode("CHAT_CONFIG");
        // With no chat.open-api properties the bind is empty, so the stored value is the encrypted
        // JSON of an empty map, {}.
        table.setValue(AESUtil.encrypt(JSON.toJSONString(Binder.get(environment)
                .bind("chat.open-api", Bindable.mapOf(String.class, String.class)).orElse(Collections.emptyMap()))));
        repository.save(table);
    }
}
