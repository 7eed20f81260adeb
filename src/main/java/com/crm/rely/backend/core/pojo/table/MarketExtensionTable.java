/*
 * Maps market_extension, a named link with a remark and creation and modification audit fields;
 * Serializable lets instances go through Java serialization.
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
@Table(name = "market_extension")
public class MarketExtensionTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    /**
     * This column is separate from the links held in market_extension_link rows.
     */
    private String link;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
