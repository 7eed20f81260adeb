/*
 * Input for a new marketing extension; validation needs a non-blank name and link, and remark is
 * optional.
 */
package com.crm.rely.backend.core.entity.market.extension;

import com.crm.rely.backend.core.entity.market.extension.link.MarketExtensionLinkSaveEntity;
import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MarketExtensionAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    @NotBlank(message = "link_not_null")
    private String link;
    private String remark;
    /**
     * detail holds the link entries saved with the extension; it has no constraint, so it may be
     * null or empty.
     */
    private List<MarketExtensionLinkSaveEntity> detail;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
