// Stand-in for the Minovik cloud, which the app cannot reach here: a WebSocket server that accepts
// an INIT whose tid, login and password match an entry of terminals.json and then reports that
// terminal's state and details. Start it with `node server.js`; CLOUD_PORT sets the port.
const fs = require('fs');
const path = require('path');
const { WebSocketServer } = require('ws');

const port = Number(process.env.CLOUD_PORT || 8765);
const terminals = JSON.parse(fs.readFileSync(path.join(__dirname, 'terminals.json'), 'utf8'));

function send(ws, type, value) {
  ws.send(JSON.stringify({ type, value }));
}

function details(terminal) {
  const { terminal_name, service_name, ip, port } = terminal;
  return { terminal_name, service_name, ip, port };
}

const server = new WebSocketServer({ port });
server.on('connection', (ws) => {
  let terminal = null;
  ws.on('message', (data) => {
    let message;
    try {
      message = JSON.parse(data);
    } catch (e) {
      return;
    }
    const value = message.value || {};
    switch (message.type) {
      case 'INIT': {
        const entry = terminals[value.tid];
        if (!entry || entry.login !== value.login || entry.password !== value.password) {
          ws.close(4001, 'unknown terminal');
          return;
        }
        terminal = entry;
        send(ws, 'TERMINAL_CONNECTION', { status: terminal.status });
        send(ws, 'CONNECTION_DETAILS', details(terminal));
        break;
      }
      case 'CONNECTION':
        if (terminal) send(ws, 'CONNECTION', { cloud: { status: 'connected' }, terminal: { status: terminal.status } });
        break;
      case 'CONNECTION_DETAILS':
        if (terminal) send(ws, 'CONNECTION_DETAILS', details(terminal));
        break;
    }
  });
});
server.on('listening', () => console.log(`stand-in cloud listening on port ${port}`));
