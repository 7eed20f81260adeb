/*
 * Repository for chat open-API config rows that inherits the base repository operations and adds a
 * single lookup by code.
 */
package com.crm.manager.dao.repository.chat;

import com.crm.rely.backend.core.pojo.table.ChatOpenApiConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface ChatOpenApiConfigRepository extends BaseRepository<ChatOpenApiConfigTable> {

    ChatOpenApiConfigTable getByCode(String code);

}
