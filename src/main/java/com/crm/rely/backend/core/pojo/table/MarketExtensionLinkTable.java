/*
 * Maps market_extension_link, a link under an extension id carrying a source code and two source
 * name fields, with creation and modification audit fields.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "market_extension_link")
public class MarketExtensionLinkTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * A plain id; JPA neither loads the row it names nor removes these rows when that row goes
     * away.
     */
    private Long extensionId;
    private String link;
    private String sourceCode;
    private String sourceName;
    private String sourceNameEn;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
