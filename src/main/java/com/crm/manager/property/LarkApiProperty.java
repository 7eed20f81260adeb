/*
 * Lombok @Data holder for the Lark API app id, secret and invitation link.
 */
package com.crm.manager.property;

import lombok.Data;

/**
 * 飞书API配置
 */
@Data
public class LarkApiProperty {


     private String appId;

     private String appSecret;

     private String invitationLink;
}
