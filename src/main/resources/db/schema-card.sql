CREATE TABLE IF NOT EXISTS vaultody_transaction_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    item_id VARCHAR(128),
    vault_id VARCHAR(128),
    direction VARCHAR(32),
    amount VARCHAR(64),
    unit VARCHAR(32),
    status VARCHAR(32),
    transaction_id VARCHAR(255),
    recipient_address VARCHAR(255),
    sender_address VARCHAR(255),
    created_timestamp BIGINT,
    KEY idx_vaultody_transaction_item_vault (vault_id, item_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
