package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

/**
 * A chat open API setting; value is the AES-encrypted JSON of ChatOpenApiConfigEntity.
 */
@Data
@Entity
@Table(name = "chat_open_api_config")
public class ChatOpenApiConfigTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private String value;
}
